/*
 * Makes a deep copy by writing an object to an in-memory byte array with Java serialization, then
 * reading a new object back from those bytes.
 */
package jp.co.talrilia.base.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Deep copies through serialization.
 */
public final class BcCloneUtil {

	private BcCloneUtil() {
	}

	/**
	 * A deep copy of a Serializable object.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T createClone(T object) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try (ObjectOutputStream oos = new ObjectOutputStream(baos)) {
				oos.writeObject(object);
			}
			// Closing the output stream first flushes its buffer, so the array holds the whole
			// object before it is read back.
			try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(baos.toByteArray()))) {
				return (T) ois.readObject();
			}
		} catch (IOException | ClassNotFoundException e) {
			// A failure to serialize or deserialize comes out as an unchecked exception, so
			// callers need no catch block.
			throw new IllegalStateException(e);
		}
	}
}
