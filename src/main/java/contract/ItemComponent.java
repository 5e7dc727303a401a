package contract;

/** Marks a view that shows one item (widget.ItemView). */
public interface ItemComponent {
}
