/*
 * Describes a byte source of known length that can feed a chosen sub-range into several message
 * digests in one call.
 */
package unnamed;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestSource {
    long getLength();
    void updateDigests(MessageDigest[] digests, long offset, int length) throws IOException;
}
