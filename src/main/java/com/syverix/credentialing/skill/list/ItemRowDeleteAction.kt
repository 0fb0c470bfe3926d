/*
 * On invocation, passes the bound list item's id to onDeleteIconClick, binding one callback per
 * row.
 */
package com.syverix.credentialing.skill.list

private class ItemRowDeleteAction(
    private val onDeleteIconClick: (Long) -> Unit,
    private val listItem: ListItem
) : () -> Unit { override fun invoke(): Unit = deleteItem() ; private fun deleteItem() { onDeleteIconClick(listItem.id) } }
