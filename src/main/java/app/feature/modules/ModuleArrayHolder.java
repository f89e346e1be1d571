package app.feature.modules;

import descriptors.ModuleDescriptor;
import providers.ModuleListProvider;

/**
 * Returns the array passed to the constructor by reference and never copies it, so changes to it
 * are visible to every caller.
 */
public final class ModuleArrayHolder implements ModuleListProvider {
    public final ModuleDescriptor[] modules;

    public ModuleArrayHolder(ModuleDescriptor[] moduleDescriptorArr) {
        this.modules = moduleDescriptorArr;
    }

    @Override // providers.ModuleListProvider
    public final ModuleDescriptor[] getModules() {
        ModuleDescriptor[] moduleDescriptorArr = this.modules;
        // Reads the shared descriptor array; the value is not used.
        ModuleDescriptor[] descriptors = ModuleConstants.descriptors;
        return moduleDescriptorArr;
    }
}
