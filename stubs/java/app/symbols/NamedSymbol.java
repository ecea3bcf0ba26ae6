// Stand-in for kotlinx.coroutines.internal.Symbol: a named marker object.
package app.symbols;

public final class NamedSymbol {
    public final String symbol;

    public NamedSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
