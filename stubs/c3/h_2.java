// Stand-in for BottomSheetDialog's sheet-state callback; it only records its dialog, as nothing here reports sheet states.
package c3;

public class h_2 {
    public final j_2 dialog;

    public h_2(j_2 dialog) {
        this.dialog = dialog;
    }
}
