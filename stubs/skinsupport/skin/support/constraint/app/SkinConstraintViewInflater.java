// Stand-in for Android-skin-support's SkinConstraintViewInflater (skin.support), which no registry here
// serves: registered by the app; skinning is done by the view helpers, so this inflater adds nothing.
package skin.support.constraint.app;

import skin.support.app.SkinLayoutInflater;

public class SkinConstraintViewInflater implements SkinLayoutInflater {
}
