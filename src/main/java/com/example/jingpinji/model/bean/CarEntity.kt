/*
 * Declares an empty class that holds one empty nested class, CarItem, which StoreMainImpl passes
 * back to its view.
 */
package com.example.jingpinji.model.bean

class CarEntity {
    class CarItem
}
