/*
 * Builds a small Dagger graph that binds SampleViewModel into a class-keyed map through
 * ViewModelKey. The test then checks that the map's provider for that class yields a
 * SampleViewModel.
 */
package com.fenvovex.fpay.android.commons.dependency;

import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.multibindings.IntoMap;
import java.util.Map;
import javax.inject.Inject;
import javax.inject.Provider;
import org.junit.Test;

/** A Dagger component of the test's own that maps a ViewModel under its ViewModelKey. */
public class ViewModelKeyTest {

    static class SampleViewModel extends ViewModel {
        @Inject
        SampleViewModel() {
        }
    }

    @Module
    interface ViewModelModule {
        @Binds
        @IntoMap
        @ViewModelKey(SampleViewModel.class)
        ViewModel bindSample(SampleViewModel viewModel);
    }

    @Component(modules = ViewModelModule.class)
    interface ViewModelComponent {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels();
    }

    @Test
    public void viewModelIsFoundUnderItsKey() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map =
                DaggerViewModelKeyTest_ViewModelComponent.create().viewModels();
        // get() on the provider builds the view model through its @Inject constructor.
        assertTrue(map.get(SampleViewModel.class).get() instanceof SampleViewModel);
    }
}
