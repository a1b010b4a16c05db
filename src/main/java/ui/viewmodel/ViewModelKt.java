/*
 * Static entry points that obtain a ViewModel for a store owner by forwarding every argument
 * unchanged to ViewModelCreator or ComposeViewModelCreator, keeping no state of their own. The
 * variants differ in how the class is named (type parameter, KClass or Class), in whether
 * CreationExtras, a factory or an initializer is supplied, and in whether they run inside
 * composition with a Composer and the changed and defaults ints. Two of them carry a HIDDEN
 * deprecation.
 */
package ui.viewmodel;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewModelKt {
    /**
     * Non-composable path: it returns whatever ViewModelCreator.create produces for the owner,
     * class, optional key and factory, and extras.
     */
    @NotNull
    public static final <VM extends ViewModel> VM createViewModel(@NotNull ViewModelStoreOwner viewModelStoreOwner, @NotNull KClass<VM> viewModelClass, @Nullable String key, @Nullable ViewModelProvider.Factory factory, @NotNull CreationExtras creationExtras) {
        return ViewModelCreator.create(viewModelStoreOwner, viewModelClass, key, factory, creationExtras);
    }

    /**
     * The mask and marker are passed through untouched, leaving ViewModelCreator.create$default to
     * decide which trailing arguments take their defaults.
     */
    public static ViewModel createViewModel$default(ViewModelStoreOwner viewModelStoreOwner, KClass viewModelClass, String key, ViewModelProvider.Factory factory, CreationExtras creationExtras, int mask, Object marker) {
        return ViewModelCreator.create$default(viewModelStoreOwner, viewModelClass, key, factory, creationExtras, mask, marker);
    }

    /**
     * Takes no CreationExtras and no class argument, so the type comes only from VM; all arguments
     * go to ComposeViewModelCreator.createLegacy.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Superseded by viewModel that takes CreationExtras")
    @Composable
    public static final <VM extends ViewModel> VM createViewModelInlineLegacy(ViewModelStoreOwner viewModelStoreOwner, String key, ViewModelProvider.Factory factory, Composer composer, int changed, int defaults) {
        ComposeViewModelCreator.createLegacy(viewModelStoreOwner, key, factory, composer, changed, defaults);
        throw null;
    }

    /**
     * Adds CreationExtras to the key and factory, and the class is taken from the VM type
     * parameter.
     */
    @Composable
    public static final <VM extends ViewModel> VM createViewModelInline(ViewModelStoreOwner viewModelStoreOwner, String key, ViewModelProvider.Factory factory, CreationExtras creationExtras, Composer composer, int changed, int defaults) {
        // Unlike the legacy variant, the created ViewModel is returned.
        return (VM) ViewModelCreator.createInline(viewModelStoreOwner, key, factory, creationExtras, composer, changed, defaults);
    }

    /**
     * There is no factory parameter; creation is described by the initializer, which maps
     * CreationExtras to a VM.
     */
    @Composable
    public static final <VM extends ViewModel> VM createViewModelWithInitializer(ViewModelStoreOwner viewModelStoreOwner, String key, Function1<? super CreationExtras, ? extends VM> initializer, Composer composer, int changed, int defaults) {
        // The initializer is only passed along; the created ViewModel is returned.
        return ViewModelCreator.createWithInitializer(viewModelStoreOwner, key, initializer, composer, changed, defaults);
    }

    /**
     * Hidden from Kotlin source, while compiled callers can still link. Unlike the legacy variant
     * above, it returns the created ViewModel.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Superseded by viewModel that takes CreationExtras")
    @Composable
    public static final ViewModel createViewModelFromClass(Class cls, ViewModelStoreOwner viewModelStoreOwner, String key, ViewModelProvider.Factory factory, Composer composer, int changed, int defaults) {
        // cls is a raw Class and the result is typed only as ViewModel, so callers must cast it to
        // the concrete type.
        return ComposeViewModelCreator.createFromClass(cls, viewModelStoreOwner, key, factory, composer, changed, defaults);
    }

    /**
     * Java Class variant with a nullable owner, key, factory and extras, handled by
     * ComposeViewModelCreator.createOfClass.
     */
    @Composable
    @NotNull
    public static final <VM extends ViewModel> VM createViewModelOfClass(@NotNull Class<VM> cls, @Nullable ViewModelStoreOwner viewModelStoreOwner, @Nullable String key, @Nullable ViewModelProvider.Factory factory, @Nullable CreationExtras creationExtras, @Nullable Composer composer, int changed, int defaults) {
        return ComposeViewModelCreator.createOfClass(cls, viewModelStoreOwner, key, factory, creationExtras, composer, changed, defaults);
    }

    /**
     * KClass counterpart of the Class variant above, handled by ViewModelCreator.createByKClass
     * instead of ComposeViewModelCreator.
     */
    @Composable
    @NotNull
    public static final <VM extends ViewModel> VM createViewModelByKClass(@NotNull KClass<VM> viewModelClass, @Nullable ViewModelStoreOwner viewModelStoreOwner, @Nullable String key, @Nullable ViewModelProvider.Factory factory, @Nullable CreationExtras creationExtras, @Nullable Composer composer, int changed, int defaults) {
        return ViewModelCreator.createByKClass(viewModelClass, viewModelStoreOwner, key, factory, creationExtras, composer, changed, defaults);
    }
}
