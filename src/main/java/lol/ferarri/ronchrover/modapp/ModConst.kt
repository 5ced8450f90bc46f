package lol.ferarri.ronchrover.modapp

/**
 * Holds only compile-time constants; const val values are inlined where they are used.
 */
class ModConst {

    companion object {

        //константа, которая говорит, сколько длиться свеона

        const val SPLASH_DISPLAY_LENGTH_VIEW = 3000

    }

}
