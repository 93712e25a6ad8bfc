/*
 * Sends RPC calls as HTTP POST requests through a single Apache DefaultHttpClient set up by
 * initClient. The request URL is baseUrl with procName appended, and the body, Content-Type and
 * character set come from RpcConfig. A non-200 status raises an IOException, and any failure
 * reaches the caller unwrapped through sneakyThrow.
 */
package com.solbelor.rpc;

import com.solbelor.service.RpcChannel;
import com.solbelor.service.config.RpcConfig;

import java.io.IOException;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.NoConnectionReuseStrategy;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

/**
 * a http rpc channel based on apache http client
 *
 */
public final class HttpRpcChannel implements RpcChannel {
    protected DefaultHttpClient httpClient;
    protected RpcConfig config;
    protected String baseUrl;

    public HttpRpcChannel(RpcConfig config) {
        this.config = config;
        this.initClient();
    }

    @SuppressWarnings("deprecation")
    private void initClient() {
        BasicHttpParams params = new BasicHttpParams();
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, this.config.getCharset());

        //no connection timeout
        HttpConnectionParams.setConnectionTimeout(params, 0);
        // Nagle's algorithm is switched off so small requests are sent without delay.
        HttpConnectionParams.setTcpNoDelay(params, true);

        this.baseUrl = config.getBaseUrl();

        this.httpClient = new DefaultHttpClient(params);

        //set the connection reuse strategy

        httpClient.setReuseStrategy(new NoConnectionReuseStrategy());

    }

    /**
     * use http post Method to invoke rpc procName
     */
    @Override
    public final String call(String procName, String content)

    {

        try {
            URI uri;

            // Plain string concatenation, so baseUrl must already end with any separator procName
            // needs.
            uri = new URI(
                          baseUrl + procName);

            HttpPost post = new HttpPost(uri);

            StringEntity se = new StringEntity(content, this.config.getCharset());

            post.setEntity(se);

            post.setHeader("Content-Type", config.getContentType());

            post.setHeader("Content-Encoding", config.getCharset());

            if (this.httpClient == null) {
                this.initClient();
            }

            HttpResponse resp = httpClient.execute(post);

            // Aborting releases the connection before the error is thrown, since the body is never
            // read.
            if (resp.getStatusLine().getStatusCode() != 200) {

                post.abort();

                throw new IOException("Network Error:" + resp.getStatusLine() + ",Error Code:"
                                + resp.getStatusLine().getStatusCode());
            }

            // The response body is decoded with the configured charset.
            return EntityUtils.toString(resp.getEntity(), this.config.getCharset());

        } catch (Throwable t) {
            // Checked exceptions such as IOException or URISyntaxException reach the caller
            // unchanged and undeclared.
            throw sneakyThrow(t);

        }

    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the compiler does not require the
        // exception to be declared; the return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

}
