/*
 * Decrypts ciphertext bound to associated data, reporting failure through
 * GeneralSecurityException.
 */
package app.ads;

import java.security.GeneralSecurityException;

public interface Decrypter {
    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
