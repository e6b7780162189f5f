/*
 * Callback that receives the CategoriesData of the row tapped in CategoryAdapter.
 */
package com.calravo.peep.events.eventActivity;

import com.calravo.peep.entity.events.CategoriesData;

public interface CategoriesClickInterface {
    void categoriesItemClick(CategoriesData categoriesData);
}
