/*
 * Declares YqFriendEntity as an empty class with no properties or methods.
 */
package com.example.jingpinji.model.bean

class YqFriendEntity
