/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.game.data;

public class LuckySpinnerData {
}
