package com.welsanex.lepucare.mvvm.util.ext

/**
 * 字符分类，用于按显示宽度截断昵称
 */

// 拉丁字母 a-z / A-Z
fun Char.isLatinLetter(ch: Char): Boolean = ch in 'a'..'z' || ch in 'A'..'Z'

// 数字 0-9
fun Char.isDigit(ch: Char): Boolean = ch in '0'..'9'

// 空格
fun Char.isSpace(ch: Char): Boolean = ch == ' '

// 增补字符（由两个 char 组成）的高位代理
fun Char.isSupplementary(ch: Char): Boolean = Character.isHighSurrogate(ch)
