package app.feature.modules;

import descriptors.ModuleDescriptor;
import providers.ModuleListProvider;

/**
 * Works like ModuleArrayHolder. getModules returns the constructor's array itself, so edits
 * through any caller are shared.
 */
public final class ModuleListHolder implements ModuleListProvider {
    public final ModuleDescriptor[] modules;

    public ModuleListHolder(ModuleDescriptor[] moduleDescriptorArr) {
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
