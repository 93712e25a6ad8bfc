package net.youmi.android.appoffers;

/** Offers SDK stand-in (Youmi's earned-points order): the values it was made with. */
public final class EarnedPointsOrder {
	private final String orderId, channelId, userId, message;
	private final int points, status;
	private final long time;

	public EarnedPointsOrder(String orderId, String channelId, String userId, int points, int status, long time,
			String message) {
		this.orderId = orderId;
		this.channelId = channelId;
		this.userId = userId;
		this.points = points;
		this.status = status;
		this.time = time;
		this.message = message;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getUserId() {
		return userId;
	}

	public int getPoints() {
		return points;
	}

	public int getStatus() {
		return status;
	}

	public long getTime() {
		return time;
	}

	public String getMessage() {
		return message;
	}
}
