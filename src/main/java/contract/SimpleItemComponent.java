package contract;

/** Marks a view that shows one simple item (widget.SimpleItemView). */
public interface SimpleItemComponent {
}
