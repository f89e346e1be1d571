/*
 * Abstract RecyclerView holder whose item view is the given ViewBinding's root; the binding itself
 * is not kept.
 */
package com.syletro.android.accupasspartner.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingViewHolder(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root)
