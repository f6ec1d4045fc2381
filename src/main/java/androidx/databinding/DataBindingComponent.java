package androidx.databinding;

/**
 * Component interface handed to bindings; the app declares no instance binding adapters, so it has
 * no getters.
 */
public interface DataBindingComponent {
}
