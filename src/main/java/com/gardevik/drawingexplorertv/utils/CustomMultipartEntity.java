/*
 * Wraps the stream that a commons-httpclient multipart entity writes into, so that each byte is
 * counted and the running total goes to a listener. writeRequest hands the base class a
 * CountingOutputStream around the real stream, and the base class writes the parts through it.
 */
package com.gardevik.drawingexplorertv.utils;

import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.params.HttpMethodParams;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Multipart request entity that reports the bytes written so far. */
public class CustomMultipartEntity extends MultipartRequestEntity {
	private final ProgressListener listener;

	public CustomMultipartEntity(Part[] parts, HttpMethodParams params, ProgressListener listener) {
		super(parts, params);
		this.listener = listener;
	}

	@Override
	public void writeRequest(OutputStream out) throws IOException {
		// A new counter is made on each call, so each time the request is written the count starts
		// again from zero.
		super.writeRequest(new CountingOutputStream(out, listener));
	}

	public static interface ProgressListener {
		void transferred(long num);
	}

	private static class CountingOutputStream extends FilterOutputStream {
		private final ProgressListener listener;
		private long transferred;

		public CountingOutputStream(OutputStream out, ProgressListener listener) {
			super(out);
			this.listener = listener;
			this.transferred = 0;
		}

		@Override
		public void write(byte[] b, int off, int len) throws IOException {
			// Sends the whole slice to the wrapped stream in one call. FilterOutputStream's own
			// version would pass it through write(int) one byte at a time and report each byte.
			out.write(b, off, len);
			transferred += len;
			// The listener gets the running total, not the size of this chunk. Writes of 100 and
			// then 50 bytes report 100 and then 150.
			listener.transferred(transferred);
		}

		@Override
		public void write(int b) throws IOException {
			out.write(b);
			transferred++;
			listener.transferred(transferred);
		}
	}
}
