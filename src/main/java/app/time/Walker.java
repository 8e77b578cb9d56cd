/*
 * Visits items one at a time; next returns a Step saying whether to continue.
 */
package app.time;

public interface Walker<T> {
	
	public Step next(T t);
	
	public static class Step {
	
		/**
		 * Shared instances, so doContinue and doBreak return the same objects each time.
		 */
		private static final Step CONTINUE = new Step(true);
		private static final Step BREAK;

		static {
			BREAK = new Step(false);
		}
		
		public static Step doContinue(){ return CONTINUE; }

		public static Step doBreak(){ return BREAK; }

		private final boolean continues;

		public boolean shouldBreak() {
			return !shouldContinue();
		}

		public boolean shouldContinue(){ return continues; }

		private Step(boolean continues){
			this.continues = continues;
		}
	}
}
