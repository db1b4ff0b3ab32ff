// Stand-in for an ad SDK factory.
package request;

public class QueryModuleFactory<T> extends app.ads.AnyFactory<T> { public QueryModuleFactory(Object... d) {} }
