/*
 * View holder that keeps the inflated filter picker item binding, so the adapter can reach its
 * views.
 */
package fi.selbenix.booklibraryui.controllers

import androidx.recyclerview.widget.RecyclerView

import fi.selbenix.booklibraryui.databinding.BooklibraryuiMediaFilterPickerItemBinding

internal class FilterItemViewHolder(
    val binding: BooklibraryuiMediaFilterPickerItemBinding
) : RecyclerView.ViewHolder(binding.root)
