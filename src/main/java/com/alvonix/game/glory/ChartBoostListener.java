package com.alvonix.game.glory;

import com.chartboost.sdk.q;

/**
 * Chartboost's callbacks: none is needed, every one keeps its default.
 */
final class ChartBoostListener implements q
{
}
