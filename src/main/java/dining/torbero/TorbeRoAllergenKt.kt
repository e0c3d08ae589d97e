package dining.torbero

/** Returns a list of unique allergens, contains and might contain included */
fun TorbeRoAllergen.listAllergens(): List<String> {
    // Entries from contains come first, then new ones from mightContain: [nuts, milk] and [milk,
    // soy] give [nuts, milk, soy].
    return this.contains.plus(this.mightContain).distinct()
}
