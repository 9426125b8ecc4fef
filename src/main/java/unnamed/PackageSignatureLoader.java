/*
 * Reads a package's signing signatures from PackageManager with the GET_SIGNATURES flag; an
 * unknown package name raises NameNotFoundException to the caller.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureLoader extends SignatureSource {
    @Override // unnamed.SignatureSource
    public final Signature[] loadSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    public PackageSignatureLoader(int i) {
        super(i);
    }
}
