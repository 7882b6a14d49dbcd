/*
 * Sends HTTP requests through HttpURLConnection and reports each outcome to a listener. The public
 * a(request, listener) checks the URL and builds and configures the connection on the calling
 * thread. It then records the listener and the connection in two tables keyed by the request.
 * Last, it passes c a task that writes any body, connects and hands a response wrapper to the
 * listener. The synchronized helpers update both tables together, and every path, success or
 * failure, ends in a(request), which calls b on both tables.
 */
package com.badlogic.gdx.s;

import app.check.Sentinel;
import com.badlogic.gdx.n_2;
import com.badlogic.gdx.utils.a.c_2;
import com.badlogic.gdx.utils.StreamUtils;
import com.badlogic.gdx.utils.x;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class b_2 {
	private final com.badlogic.gdx.utils.a.a_2 c;
	final x<n_2.a_2, n_2.c_2> b_4;
	final x<n_2.a_2, HttpURLConnection> a;

	/**
	 * Runs under the object's lock, so both tables change together for one request key.
	 */
	synchronized void a (n_2.a_2 httpRequest) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.a.b(httpRequest);
		this.b_4.b(httpRequest);
	}

	synchronized void a (n_2.a_2 httpRequest, n_2.c_2 httpResponseListener, HttpURLConnection connection) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		this.a.a(httpRequest, connection);
		this.b_4.a(httpRequest, httpResponseListener);
	}

	/**
	 * The success path reads the listener from the table rather than using the captured one, and
	 * it skips the call when this gives null.
	 */
	synchronized n_2.c_2 b (n_2.a_2 httpRequest) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		return this.b_4.a(httpRequest);
	}

	public b_2() {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		c = new com.badlogic.gdx.utils.a.a_2(1);
		a = new x<n_2.a_2, HttpURLConnection>();
		b_4 = new x<n_2.a_2, n_2.c_2>();
	}

	public void a (final n_2.a_2 httpRequest, final n_2.c_2 httpResponseListener) {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		// Nothing has been recorded yet, so this early return needs no a(request) call.
		if (httpRequest.c() == null) {
			httpResponseListener.a(new GdxRuntimeException("can't process a HTTP request without URL set"));
			return;
		}

		try {
			final String method = httpRequest.b();
			URL url;

			// for GET the content is sent as the query string
			if (method.equalsIgnoreCase("GET")) {
				// Null or empty content leaves the URL as it is; content a=1 makes the URL end in
				// ?a=1.
				String queryString = "";
				String value = httpRequest.d();
				if (value != null && !"".equals(value)) {
					queryString = "?" + value;
				}
				url = new URL(httpRequest.c() + queryString);
			} else {
				url = new URL(httpRequest.c());
			}

			final HttpURLConnection connection = (HttpURLConnection)url.openConnection();
			final boolean doingOutPut = method.equalsIgnoreCase("POST") || method.equalsIgnoreCase("PUT");
			connection.setDoOutput(doingOutPut);
			connection.setDoInput(true);
			connection.setRequestMethod(method);

			// setInstanceFollowRedirects applies to this connection only, not to the global default.
			connection.setInstanceFollowRedirects(httpRequest.g());

			// Recorded before the headers and timeouts are set, so if those steps throw, the outer
			// catch still reaches a(request).
			a(httpRequest, httpResponseListener, connection);

			for (Map.Entry<String, String> header : httpRequest.f().entrySet()) {
				connection.addRequestProperty(header.getKey(), header.getValue());
			}

			connection.setConnectTimeout(httpRequest.a());
			connection.setReadTimeout(httpRequest.a());

			c.a(new c_2() {
				{
					Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
				}

				@Override
				public Object d () {
					Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
					Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
					return a();
				}

				public Void a () {
					Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
					Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
					try {
						// String content takes precedence; the stream from e() is copied only when
						// d() is null.
						if (doingOutPut) {
							String contentAsString = httpRequest.d();
							if (contentAsString != null) {
								java.io.OutputStreamWriter writer = new java.io.OutputStreamWriter(connection.getOutputStream());
								try {
									writer.write(contentAsString);
								} finally {
									StreamUtils.closeQuietly(writer);
								}
							} else {
								java.io.InputStream contentAsStream = httpRequest.e();
								if (contentAsStream != null) {
									java.io.OutputStream os = connection.getOutputStream();
									try {
										StreamUtils.copyStream(contentAsStream, os);
									} finally {
										StreamUtils.closeQuietly(os);
									}
								}
							}
						}

						connection.connect();

						b_2.a_2 httpResponse = new b_2.a_2(connection);

						try {
							final n_2.c_2 listener = b_2.this.b(httpRequest);
							if (listener != null) {
								listener.a(httpResponse);
							}
							// If the listener throws, the finally disconnects, then the catch
							// below also calls the captured listener's a(Exception) and clears the
							// entries again.
							b_2.this.a(httpRequest);
						} finally {
							connection.disconnect();
						}

					} catch (final Exception e) {
						connection.disconnect();
						try {
							httpResponseListener.a(e);
						} finally {
							b_2.this.a(httpRequest);
						}
					}
					return null;
				}
			});

		} catch (final Exception e) {
			// Failures before the task is handed off, such as a malformed URL or a null method,
			// land here.
			try {
				httpResponseListener.a(e);
			} finally {
				a(httpRequest);
			}
		}
	}

	static class a_2 implements n_2.b_2 {
		private final HttpURLConnection a;
		private com.badlogic.gdx.s.a_2 b_4;

		/**
		 * An IOException from getResponseCode is stored as status -1 instead of reaching the
		 * caller.
		 */
		public a_2 (HttpURLConnection connection) {
			Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
			this.a = connection;
			try {
				this.b_4 = new com.badlogic.gdx.s.a_2(connection.getResponseCode());
			} catch (IOException e) {
				b_4 = new com.badlogic.gdx.s.a_2(-1);
			}
		}
	}
}
