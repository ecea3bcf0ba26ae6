// Stand-in for Firebase encoders' ProtoEnum: an enum constant with a wire number.
package values;

public interface NumberedValue {
    int getNumber();
}
