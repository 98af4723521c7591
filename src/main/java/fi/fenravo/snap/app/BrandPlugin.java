package fi.fenravo.snap.app;

import com.fenravo.android.koin.SnapModule;

import java.util.List;

/**
 * A brand's part of the app, found through ServiceLoader (META-INF/services): exactly one is shipped.
 * The application starts its Koin modules after the common ones.
 */
public interface BrandPlugin {
    List<SnapModule> getKoinModules();
}
