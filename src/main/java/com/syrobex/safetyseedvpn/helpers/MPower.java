/*
 * Encrypts and decrypts strings with javax.crypto, using a key and an IV taken from native methods
 * when the class loads, with the IV first passed through StringTools.transform. Each call gets a
 * new Cipher, builds the key and IV from the UTF-8 bytes of those strings, and runs doFinal once.
 * encrypt returns the ciphertext as Base64 text, and decrypt Base64-decodes its input before
 * deciphering it.
 */
package com.syrobex.safetyseedvpn.helpers;

import android.util.Base64;

import com.google.android.gms.internal.ads.be1;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import tools.StringTools;

public abstract class MPower {

    /**
     * Both fields are filled during class initialization by native calls, so the native library
     * has to be loaded before MPower is first used.
     */
    public static final String secretKey = Goodwin();
    public static final String initVector = StringTools.transform(GoodVin());

    public static String encrypt(String value)
            throws InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(be1.u(-3856511869827325268L));
        IvParameterSpec iv = new IvParameterSpec(
                initVector.getBytes(StandardCharsets.UTF_8));
        SecretKeySpec key = new SecretKeySpec(
                secretKey.getBytes(StandardCharsets.UTF_8),
                be1.u(-3856511960021638484L));

        // init throws InvalidKeyException or InvalidAlgorithmParameterException if the key or IV
        // byte length does not fit the cipher chosen above.
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        // Base64.DEFAULT inserts line breaks in long output, and Base64.decode in decrypt accepts
        // that form.
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    public static String decrypt(String encrypted)
            throws InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(be1.u(-3856511977201507668L));
        IvParameterSpec iv = new IvParameterSpec(
                initVector.getBytes(StandardCharsets.UTF_8));
        SecretKeySpec key = new SecretKeySpec(
                secretKey.getBytes(StandardCharsets.UTF_8),
                be1.u(-3856512067395820884L));

        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        // A wrong key, a wrong IV or altered input typically makes doFinal throw
        // BadPaddingException instead of returning text.
        byte[] original = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
        return new String(original, StandardCharsets.UTF_8);
    }

    private static native String GoodVin();

    private static native String Goodwin();
}
