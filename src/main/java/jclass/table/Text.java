package jclass.table;

import java.awt.TextComponent;

/**
 * Moves and flashes the cell editor.
 */
class Text {
    static void move(TextComponent text, int direction, int value) {
    }

    static void flash(TextComponent text) {
    }
}
