/*
 * Declares seventeen activity classes with empty bodies. None overrides onCreate or calls
 * setContentView, so each runs only the lifecycle AppCompatActivity provides and shows no layout
 * of its own.
 */
package com.example.jingpinji.view

import androidx.appcompat.app.AppCompatActivity

class BDActivity : AppCompatActivity()

class CXActivity : AppCompatActivity()

class CZHFActivity : AppCompatActivity()

class CoupGoodActivity : AppCompatActivity()

class GoodActivity : AppCompatActivity()

class HotSaleActivity : AppCompatActivity()

class JPFLActivity : AppCompatActivity()

class MXGoodActivity : AppCompatActivity()

class ShopDpActivity : AppCompatActivity()

class StoreCarMainActivity : AppCompatActivity()

class ThirdActActivity : AppCompatActivity()

class ThirdTbActActivity : AppCompatActivity()

class YqFriendActivity : AppCompatActivity()

class ZhLogActivity : AppCompatActivity()

class ZkGoodActivity : AppCompatActivity()

class ShopDetailActivity : AppCompatActivity()

class ThirdActGoodDetailActivity : AppCompatActivity()
