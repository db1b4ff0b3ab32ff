/*
 * Builds an EncryptThenMac primitive from a CompositeAeadKey. The cipher comes from
 * CipherKeyManager and the MAC from MacKeyManager, each given its own part of the key.
 */
package app.ads;

import java.security.GeneralSecurityException;

public final class PrimitiveFactory extends PrimitiveFactoryBase {
    public PrimitiveFactory(Class primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public final Object newPrimitive(Object keyObject) throws GeneralSecurityException {
        // The cast throws ClassCastException for any other key type, before either manager is
        // created.
        CompositeAeadKey key = (CompositeAeadKey) keyObject;
        CipherPrimitive cipher = new CipherKeyManager().getPrimitive(key.getCipherKey(), CipherPrimitive.class);
        MacPrimitive mac = new MacKeyManager(1).getPrimitive(key.getMacKey(), MacPrimitive.class);
        return new EncryptThenMac(cipher, mac);
    }
}
