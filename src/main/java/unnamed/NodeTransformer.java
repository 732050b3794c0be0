package unnamed;

public interface NodeTransformer {
}
