package androidx.databinding;

/**
 * The app's binding component. The app declares no instance binding adapters, so it has no
 * members; the bindings receive it as their optional component.
 */
public interface DataBindingComponent {
}
