/*
 * Argument checks that throw standard exceptions, plus a small formatter that builds their
 * messages and recognizes only %s.
 */
package util.preconditions;

public final class Preconditions {

	public static <T> T checkNotNull( T reference ) {
		if ( reference == null ) {
			throw new NullPointerException();
		}
		return reference;
	}

	public static int checkIndexInRange( int index, int size, String desc ) {
		// index == size is accepted, so index 3 with size 3 passes; only negative values and
		// values above size fail.
		if ( index < 0 || index > size ) {
			throw new IndexOutOfBoundsException( badIndexMessage( index, size, desc ) );
		}
		return index;
	}

	public static int checkIndex( int index, int size ) {
		return checkIndexInRange( index, size, "index" );
	}

	public static String badIndexMessage( int index, int size, String desc ) {
		if ( index < 0 ) {
			return format( "%s (%s) must not be negative", desc, index );
		}
		// With a negative size and a non-negative index, this throws IllegalArgumentException
		// instead of returning a message, so checkIndexInRange throws that in place of
		// IndexOutOfBoundsException.
		if ( size < 0 ) {
			throw new IllegalArgumentException( "negative size: " + size );
		} else {
			return format( "%s (%s) must not be greater than size (%s)", desc, index, size );
		}
	}

	public static String format( String template, Object... args ) {
		// A null template becomes the text "null".
		template = String.valueOf( template );
		// Reserves about 16 characters per argument.
		StringBuilder sb = new StringBuilder( template.length() + (16 * args.length) );
		int templateStart = 0;
		int i = 0;

		int placeholderStart;
		// Only %s is replaced, e.g. format("%s of %s", 1) gives "1 of %s", and format("a %s", 1,
		// 2) gives "a 1 [2]", with the extra argument appended in brackets.
		while( i < args.length && (placeholderStart = template.indexOf( "%s", templateStart )) != -1 ) {
			sb.append( template, templateStart, placeholderStart ).append( args[i++] );
			templateStart = placeholderStart + 2;
		}

		sb.append( template, templateStart, template.length() );
		if ( i < args.length ) {
			sb.append( " [" ).append( args[i++] );

			while( i < args.length ) {
				sb.append( ", " ).append( args[i++] );
			}

			sb.append( ']' );
		}

		return sb.toString();
	}
}
