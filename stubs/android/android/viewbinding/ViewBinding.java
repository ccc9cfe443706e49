// Stand-in for android.viewbinding.ViewBinding (androidx viewbinding 9.5.0), which no registry
// serves. The served databinding 9.5.0 ViewDataBinding implements it, so javac needs the type.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
