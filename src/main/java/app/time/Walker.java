package app.time;

public interface Walker<T> {
	
	/**
	 * The returned Step decides whether the walk goes on.
	 */
	public Step next(T t);
	
	public static class Step {
	
		private static final Step CONTINUE = new Step(true);

		static {
			new Step(false);
		}
		
		/**
		 * One shared instance is enough because a Step holds only its flag.
		 */
		public static Step doContinue(){ return CONTINUE; }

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
