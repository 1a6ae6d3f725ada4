// Stand-in for Android-skin-support's SkinCompatSupportable (skin.support), which no registry here serves:
// views implementing it get applySkin() when the skin changes.
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
