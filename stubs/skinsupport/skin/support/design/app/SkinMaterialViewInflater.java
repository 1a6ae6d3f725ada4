// Stand-in for Android-skin-support's SkinMaterialViewInflater (skin.support), which no registry here
// serves: registered by the app; skinning is done by the view helpers, so this inflater adds nothing.
package skin.support.design.app;

import skin.support.app.SkinLayoutInflater;

public class SkinMaterialViewInflater implements SkinLayoutInflater {
}
