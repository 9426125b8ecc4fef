package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureLoader extends SignatureSource {
    @Override // unnamed.SignatureSource
    public final Signature[] loadSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        // 64 = PackageManager.GET_SIGNATURES
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    /**
     * The int is passed to SignatureSource unchanged.
     */
    public PackageSignatureLoader(int i) {
        super(i);
    }
}
