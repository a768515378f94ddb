package jp.co.talrilia.base.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a stream in buffers, passing each buffer through {@link #read(byte[], int)}.
 */
public class BcStreamTransmitter {

	private int bufferSize = 8192;

	public void setBufferSize(int bufferSize) {
		this.bufferSize = bufferSize;
	}

	public void transmit(InputStream is, OutputStream os) throws IOException {
		// One buffer is reused for every pass; bufferSize must be above 0 before transmit.
		byte[] buffer = new byte[bufferSize];
		int length;
		while ((length = is.read(buffer)) != -1) {
			// Only length bytes are written, so an override of read must keep its first length
			// bytes in place.
			os.write(read(buffer, length), 0, length);
		}
		os.flush();
	}

	/**
	 * Gives the bytes to write, of which the first length count; the buffer as it is by default.
	 */
	protected byte[] read(byte[] bytes, int length) {
		return bytes;
	}
}
