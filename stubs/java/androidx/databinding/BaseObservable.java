// Stand-in for the data binding runtime's BaseObservable: the generated bindings call
// notifyPropertyChanged, and nothing in the app listens for property changes.
package androidx.databinding;

public class BaseObservable {
    public void notifyPropertyChanged(int fieldId) {
    }
}
