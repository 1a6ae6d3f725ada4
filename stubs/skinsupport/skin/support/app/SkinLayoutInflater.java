// Stand-in for Android-skin-support's inflater type (skin.support), which no registry here serves: the
// common type of the inflaters the app registers. This replacement skins views through their helpers instead.
package skin.support.app;

public interface SkinLayoutInflater {
}
