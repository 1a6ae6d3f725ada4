// Stand-in for Android-skin-support's SkinCardViewInflater (skin.support), which no registry here serves:
// registered by the app; skinning is done by the view helpers, so this inflater adds nothing.
package skin.support.app;

public class SkinCardViewInflater implements SkinLayoutInflater {
}
