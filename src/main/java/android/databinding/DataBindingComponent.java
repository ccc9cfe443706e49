package android.databinding;

/**
 * The component the bindings receive from DataBindingUtil. The app declares no instance binding
 * adapters (all of its adapters are static), so the component has no members.
 */
public interface DataBindingComponent {
}
