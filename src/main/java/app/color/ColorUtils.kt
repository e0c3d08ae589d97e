package app.color

import android.graphics.Color

  class ColorUtils(){

    /**
     * Converts an integer ARGB color to a 6-character hexadecimal string (e.g. `"FF5733"`).
     *
     * - Strips the alpha channel (if present).
     * - Formats as uppercase hex with leading zeros (e.g. `0x00FF5733` → `"FF5733"`).
     *
     * ### Examples
     * ```
     * toHexString(Color.RED)    // "FF0000"
     * toHexString(0x88FF5733)   // "FF5733" (ignores alpha)
     * ```
     *
     * @param color The ARGB color to convert.
     * @return A 6-digit uppercase hex string (e.g. `"RRGGBB"`).
     */
      fun toHexString(color:Int):String{
         // Masking with 0xFFFFFF drops alpha and keeps the value non-negative, so %06X always
         // yields six digits: 0x88FF5733 gives "FF5733", 0x000000FF gives "0000FF".
         return String.format("%06X", 0xFFFFFF and color);
     }

    /**
     * Parses a hexadecimal color string (e.g. `"#RRGGBB"`) into an ARGB integer.
     *
     * - Automatically adds `#` if missing.
     * - Returns `null` if the string is invalid.
     *
     * ### Examples
     * ```
     * parseColor("FF5733")    // 0xFFFF5733 (adds # and parses)
     * parseColor("#999999")   // 0xFF999999
     * parseColor("invalid")   // null
     * ```
     *
     * @param hex The hex color string (with or without `#`).
     * @return The ARGB integer color, or `null` if parsing fails.
     */
      fun parseColor(hex:String):Int?{
         var returnColor:Int? = null
         try {
             // Color.parseColor accepts #RRGGBB and #AARRGGBB and throws IllegalArgumentException
             // otherwise; because a "#" is always present, names such as "red" fail and give null.
             returnColor = if(hex.startsWith("#")){
                 Color.parseColor(hex)
             }else{
                 Color.parseColor("#${hex}")
             }
         }catch (_:Exception){
             //parsing error
         }
         return returnColor
     }


}
