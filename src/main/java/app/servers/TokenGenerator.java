package app.servers;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Derives the connection token from the native token: the lowercase hex SHA-256 digest of its
 * UTF-8 bytes. DispatchTask 4 compares it with the decoded native secret before connecting.
 */
public final class TokenGenerator {
    public static String generate(String input) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(input.getBytes(StandardCharsets.UTF_8));
        StringBuilder token = new StringBuilder();
        for (byte b : digest) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }
}
