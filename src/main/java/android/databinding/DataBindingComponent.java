package android.databinding;

/**
 * What the data binding compiler would have generated: no binding of this app uses instance
 * binding adapters, so the component has no getters.
 */
public interface DataBindingComponent {
}
