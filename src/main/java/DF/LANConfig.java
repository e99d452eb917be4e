package DF;

/**
 * Configuration handed to every response class. Only the SHA mode is read: it sets the length of
 * the encrypted card number in the payment frames.
 */
public class LANConfig
{
    private int ModoSHA;

    public LANConfig(int sha)
    {
        ModoSHA=sha;
    }

    public int SHA()
    {
        return ModoSHA;
    }
}
